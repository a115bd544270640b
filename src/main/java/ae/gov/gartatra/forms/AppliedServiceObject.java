/*
 * Holds one applied service as a display name, an integer flag and an ID. It can be built empty
 * and filled through setters, or built in one step with the full constructor; the adapter reads
 * the name and the flag.
 */
package ae.gov.gartatra.forms;

public class AppliedServiceObject {
	
	String ServiceName;
	int ServiceFlag;
	int ServiceID;
	
	public AppliedServiceObject() {
	}
		
	public AppliedServiceObject(String serviceName, int serviceFlag, int serviceID) {
		ServiceName = serviceName;
		ServiceFlag = serviceFlag;
		ServiceID = serviceID;
	}

	public String getServiceName() {
		return ServiceName;
	}
	public void setServiceName(String serviceName) {
		ServiceName = serviceName;
	}
	public int getServiceFlag() {
		return ServiceFlag;
	}
	public void setServiceFlag(int serviceFlag) {
		ServiceFlag = serviceFlag;
	}
	public int getServiceID() {
		return ServiceID;
	}
	public void setServiceID(int serviceID) {
		ServiceID = serviceID;
	}

}
