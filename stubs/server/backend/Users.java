package backend;

/** The stand-in backend's endpoints for sign-in and account entry (jobs B1-B14). */
final class Users {

    private Users() {
    }

    static void register(Backend b) {
    }
}
