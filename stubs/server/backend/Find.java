package backend;

/** The stand-in backend's endpoints for the Find tab and publishing (jobs D1-D14). */
final class Find {

    private Find() {
    }

    static void register(Backend b) {
    }
}
