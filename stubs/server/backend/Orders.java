package backend;

/** The stand-in backend's endpoints for orders and demands (jobs G1-G18). */
final class Orders {

    private Orders() {
    }

    static void register(Backend b) {
    }
}
