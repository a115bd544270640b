/*
 * Part of the stand-in web service (see StandIn): qualifications, language certificates, work records and "no certificate needed" (registration tab 3).
 */
package standin;

final class QualCalls {
    static void register(StandIn s) {
    }
}
