/*
 * Serializable state of one status step: its title, completed and rejected flags, and the level
 * the step list was built for; TestFragment reads it and saves it with its own state.
 */
package ae.gov.dorraro;

public class LevelObject implements java.io.Serializable {
	String Title;
	boolean isCompleted;
	boolean isRejected;
	/**
	 * Stays 0 unless setLevelSize is called.
	 */
	int LevelSize = 0;

	public int getLevelSize() {
		return LevelSize;
	}

	public void setLevelSize(int levelSize) {
		LevelSize = levelSize;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public boolean isCompleted() {
		return isCompleted;
	}

	public boolean isRejected() {
		return isRejected;
	}

	public void setCompleted(boolean isCompleted) {
		this.isCompleted = isCompleted;
	}

	public void setRejected(boolean isRejected) {
		this.isRejected = isRejected;
	}
}
