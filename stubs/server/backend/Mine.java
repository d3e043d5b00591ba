package backend;

/** The stand-in backend's endpoints for the Mine tab: profile and settings (jobs F1-F12). */
final class Mine {

    private Mine() {
    }

    static void register(Backend b) {
    }
}
