// Stand-in for the app's backend (the real service can't be had here): in-memory test server.
package stubserver;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * 真服务器上才有的数据文件（版本、礼物目录、价格…），放在 stubs/server/data/。
 * 查找顺序：给定目录；系统属性 stubserver.data；从当前目录往上找 stubs/server/data（或当前目录下的 data）；
 * 最后是类路径上的 data/NAME 或 stubserver/data/NAME。
 */
public class DataFiles {

    private final Path dir;

    /** dir 为 null 时用 {@link #defaultDir()}。 */
    public DataFiles(Path dir) {
        this.dir = dir != null ? dir : defaultDir();
    }

    public static Path defaultDir() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path d = p.resolve("stubs/server/data");
            if (Files.isDirectory(d)) return d;
        }
        Path local = Paths.get("data");
        if (Files.isRegularFile(local.resolve("version.json"))) return local.toAbsolutePath();
        return null;
    }

    /** 数据目录（找不到目录时 null，只读类路径）。 */
    public Path dir() {
        return dir;
    }

    /** 文件内容；没有则 null。 */
    public byte[] bytes(String name) {
        try {
            if (dir != null && Files.isRegularFile(dir.resolve(name))) return Files.readAllBytes(dir.resolve(name));
            for (String r : new String[]{"/data/" + name, "/stubserver/data/" + name}) {
                try (InputStream in = DataFiles.class.getResourceAsStream(r)) {
                    if (in != null) return in.readAllBytes();
                }
            }
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String text(String name) {
        byte[] b = bytes(name);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    /** JSON 文件转成 Map/List/Long/Double/Boolean/String；文件必须存在。 */
    public Object json(String name) {
        String t = text(name);
        if (t == null) throw new IllegalStateException("stub server data file missing: " + name + " (dir " + dir + ")");
        return Req.toJava(JsonParser.parseString(t));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> jsonObject(String name) {
        return (Map<String, Object>) json(name);
    }
}
