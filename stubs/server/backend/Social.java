package backend;

/** The stand-in backend's endpoints for the Mine tab: fans, album, reports, skills, verification (jobs F13-F30). */
final class Social {

    private Social() {
    }

    static void register(Backend b) {
    }
}
