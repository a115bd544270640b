/*
 * Part of the stand-in web service (see StandIn): academic results, the financial statement, and the service
 * requests of accepted students (catalogue, forms, submitted requests and their state).
 */
package standin;

final class RequestCalls {
    static void register(StandIn s) {
    }
}
