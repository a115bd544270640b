/*
 * Part of the stand-in web service (see StandIn): the scholarship request and its final submission (registration tab 4).
 */
package standin;

final class ScholarshipCalls {
    static void register(StandIn s) {
    }
}
