// Stands in for the CMS font host that app/fonts/FontService downloads from (@GET @Url). GET /fonts/.../<file>
// answers the font file of that name: one uploaded with PUT, else one found in the system font folders.
package stubs;

import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Res;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

final class Fonts implements StubServer.Backend {

    private static final String[] FOLDERS = {"/usr/share/fonts", System.getProperty("java.home") + "/lib/fonts"};
    private final Map<String, byte[]> uploaded = new HashMap<>();

    @Override
    public Res handle(Req r) throws IOException {
        String name = StubServer.decode(r.path.replaceAll("/+$", "").replaceAll(".*/", ""));
        if (!name.matches("[\\w.\\- ]+\\.(ttf|otf)")) throw new HttpError(400, "invalid_request", "Not a font file name: " + name);
        if (r.method.equals("PUT")) {
            if (r.body.length == 0) throw new HttpError(400, "invalid_request", "Empty font");
            uploaded.put(name, r.body);
            return Res.json(201, Map.of("status", "success", "bytes", r.body.length));
        }
        if (!r.method.equals("GET")) return null;
        byte[] bytes = uploaded.get(name);
        if (bytes == null) {
            for (String folder : FOLDERS) {
                if (!Files.isDirectory(Paths.get(folder))) continue;
                try (Stream<Path> files = Files.walk(Paths.get(folder))) {
                    Optional<Path> hit = files.filter(p -> p.getFileName().toString().equalsIgnoreCase(name)).findFirst();
                    if (hit.isPresent()) {
                        bytes = Files.readAllBytes(hit.get());
                        break;
                    }
                }
            }
        }
        if (bytes == null) throw new HttpError(404, "not_found", "No font " + name);
        return new Res(200, name.endsWith(".otf") ? "font/otf" : "font/ttf", bytes);
    }
}
