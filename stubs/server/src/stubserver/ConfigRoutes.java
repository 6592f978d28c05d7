// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 全局配置（globalConfig/get → GlobalConfigEntity）与价格表（lv2/androidPrice/get → PriceBean），
 * 来自 data/config.json、data/prices.json；测试可以改 config()、prices() 里的值。
 */
final class ConfigRoutes {
    private final Map<String, Object> config;
    private final Map<String, Object> prices;

    private ConfigRoutes(State state) {
        config = new LinkedHashMap<>(state.data().jsonObject("config.json"));
        prices = new LinkedHashMap<>(state.data().jsonObject("prices.json"));
    }

    static void install(Backend b) {
        ConfigRoutes r = new ConfigRoutes(b.state());
        b.state().config = r.config;
        b.state().prices = r.prices;
        b.route("globalConfig/get", req -> r.config);
        b.route("lv2/androidPrice/get", req -> r.prices);
    }
}
