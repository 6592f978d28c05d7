/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

/** 扩展模块登记处；一开始登记了一个 DefaultExtensionModule。 */
public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private static IExtensionProxy sExtensionProxy;
    private final List<IExtensionModule> mModules = new ArrayList<>();

    private RongExtensionManager() {
        mModules.add(new DefaultExtensionModule());
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public static void setExtensionProxy(IExtensionProxy proxy) {
        sExtensionProxy = proxy;
    }

    public static IExtensionProxy getExtensionProxy() {
        return sExtensionProxy;
    }

    public List<IExtensionModule> getExtensionModules() {
        return mModules;
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module != null && !mModules.contains(module)) {
            mModules.add(module);
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        mModules.remove(module);
    }
}
