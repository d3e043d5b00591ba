package backend;

/** The stand-in backend's endpoints for the Mine tab: profile, settings, social, skills, verification (jobs F1-F30). */
final class Mine {

    private Mine() {
    }

    static void register(Backend b) {
    }
}
