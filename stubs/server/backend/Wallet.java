package backend;

/** The stand-in backend's endpoints for wallet and payment (jobs H1-H16). */
final class Wallet {

    private Wallet() {
    }

    static void register(Backend b) {
    }
}
