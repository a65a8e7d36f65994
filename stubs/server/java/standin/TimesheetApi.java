// Stand-in for the app's lost REST server: the routes of one area of the app, filled in with that area.
package standin;

final class TimesheetApi {
    private TimesheetApi() {
    }

    static void register(StandInServer s) {
    }
}
