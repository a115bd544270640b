/*
 * Lazily created holder of one search-service base URL and a method that builds a paged
 * name-search URL from it.
 */
package ae.gov.talrolor.controller;

public class AppUrls {
    /**
     * static instance declaration
     */
    protected static AppUrls instance = null;

    /**
     * get static instance of class
     */
    public static synchronized AppUrls getInstance() {
        //check if instance is null or not
        if (instance == null) {
            instance = new AppUrls();
        }
        //return instance of class
        return instance;
    }

    /**
     * domain name
     */
    String DOMAIN_NAME = "https://search-service.example/appservices/";

    /**
     * Arguments are inserted as given; Position 20 yields limit=20,10, and date is always sent
     * empty.
     */
    public String getUrlSearchName(String Country, String firstName, String lastName, int Position) {
        return String.format(DOMAIN_NAME + "search.xml.php?select2=%s&fname=%s&lname=%s&date=&limit=%d,10", Country, firstName, lastName, Position);

    }
}
