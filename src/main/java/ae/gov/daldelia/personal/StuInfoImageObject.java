/*
 * Describes one file by path, type, file ID and extension, all plain strings. Three constructors
 * fill four, three or none of these fields, and each field can be replaced later through its
 * setter.
 */
package ae.gov.daldelia.personal;

public class StuInfoImageObject {

	String Path;
	String Type;
	String FileID, FileExtention;

	public String getFileExtention() {
		return FileExtention;
	}

	public void setFileExtention(String fileExtention) {
		FileExtention = fileExtention;
	}

	public StuInfoImageObject(String path, String type, String fileID,
			String fileExtention) {
		super();
		Path = path;
		Type = type;
		FileID = fileID;
		FileExtention = fileExtention;
	}

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getFileID() {
		return FileID;
	}

	public void setFileID(String fileID) {
		FileID = fileID;
	}

	/**
	 * FileExtention stays null with this constructor; call setFileExtention if it is needed.
	 */
	public StuInfoImageObject(String path, String type, String fileID) {
		super();
		Path = path;
		Type = type;
		FileID = fileID;
	}

	/**
	 * All four fields stay null here.
	 */
	public StuInfoImageObject() {
		super();
	}

}
