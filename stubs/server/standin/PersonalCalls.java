/*
 * Part of the stand-in web service (see StandIn): personal and contact data, pictures, support questions (the registration tabs 1 and 2).
 */
package standin;

final class PersonalCalls {
    static void register(StandIn s) {
    }
}
