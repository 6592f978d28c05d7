// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

/**
 * 账号区域。会话部分已在 State：createAccount / login / issueToken / requireUser（402 "token已失效"）。
 * 注册、登录、验证码等接口（appUser/passwordLogin、lv2/appUser/register …）在这里注册。
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void install(Backend b) {
        // 账号接口由下一步加入
    }
}
