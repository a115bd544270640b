/*
 * Part of the stand-in web service (see StandIn): the services of accepted students: card, read-only profile, my info, notes.
 */
package standin;

final class ServiceCalls {
    static void register(StandIn s) {
    }
}
