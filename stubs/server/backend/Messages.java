package backend;

/** The stand-in backend's endpoints for messages and system notices (jobs E1-E11). */
final class Messages {

    private Messages() {
    }

    static void register(Backend b) {
    }
}
