package backend;

/** The stand-in backend's endpoints for the Social tab: profile, settings, social, skills, verification (jobs F1-F30). */
final class Social {

    private Social() {
    }

    static void register(Backend b) {
    }
}
