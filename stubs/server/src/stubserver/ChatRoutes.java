// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

/** 各区域的接口在 install 里注册。 */
final class ChatRoutes {

    private ChatRoutes() {
    }

    static void install(Backend b) {
    }
}
