/*
 * Holds one postal entry as an ID and a display name. RegistrationActivity shows the names in its
 * spinner and sends the ID of the chosen entry at sign-up.
 */
package ae.gov.selvevia;

public class PostalCodeObject {
    String PostalID;
    String PostalName;

    public PostalCodeObject(String PostalID, String PostalName) {
        this.PostalID = PostalID;
        this.PostalName = PostalName;
    }

    public String getPostalID() {
        return PostalID;
    }

    public void setPostalID(String PostalID) {
        this.PostalID = PostalID;
    }

    public String getPostalName() {
        return PostalName;
    }

    public void setPostalName(String PostalName) {
        this.PostalName = PostalName;
    }
}
