package ae.gov.drarito.servicesfragments;

public class TabsServicesAdapter {
}
