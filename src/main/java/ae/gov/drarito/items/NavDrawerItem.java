/*
 * Holds a drawer row's title and icon resource plus a counter that starts as "0" and hidden;
 * nothing here changes the counter.
 */
package ae.gov.drarito.items;

/**
 * One row of the services drawer: a title with its icon, or a header with a title only.
 */
public class NavDrawerItem {
	private String title;
	private int icon;
	private String count = "0";
	private boolean isCounterVisible = false;

	/**
	 * The header form leaves icon at 0, which no resource id uses.
	 */
	public NavDrawerItem(String title) {
		this.title = title;
	}

	public NavDrawerItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public String getCount() {
		return count;
	}

	public boolean getCounterVisibility() {
		return isCounterVisible;
	}
}
