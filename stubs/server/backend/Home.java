package backend;

/** The stand-in backend's endpoints for Home and discovery (jobs A4-A7, C1-C20). */
final class Home {

    private Home() {
    }

    static void register(Backend b) {
    }
}
