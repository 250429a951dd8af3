// Part of the local stand-in for the app's backend (the real server is not available): writes the hosts file that
// sends every host the app's code names to 127.0.0.1, so no request leaves this machine. The JVM that runs the app
// reads it when started with -Djdk.net.hosts.file=<file> (the JDK reads that property once, at the first name
// lookup, and then resolves names only from the file); write the file before the first lookup. Ports stay the
// code's own: the socket port comes from /Living/GetServerInfo (this server's port) and relative API paths use
// rxhttp.domain = http://127.0.0.1:<port>/; absolute http(s) URLs keep port 80/443.
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class HostsFile {

    /** The hosts named in the app's code (API, H5, socket, media and game hosts). */
    public static final List<String> HOSTS = Collections.unmodifiableList(Arrays.asList(
            "chat-gateway.example",
            "live-h5.example",
            "streamhost.example",
            "live-h5.streamhost.example",
            "api.streaming.example",
            "proxy.app.example",
            "proxy.api.example",
            "proxy.chat-host.example",
            "service.example",
            "game.example",
            "vote.example",
            "active.live-ranking.example",
            "oss.example",
            "media.example",
            "media.streamapp.example",
            "cdn.example",
            "assets.example",
            "files.example"));

    private HostsFile() {
    }

    /** The file's lines: "127.0.0.1 name" for localhost, this machine's name and every host in HOSTS. */
    public static List<String> lines() {
        List<String> names = new ArrayList<>();
        names.add("localhost");
        String self = machineName();
        if (self != null && !self.isEmpty() && !names.contains(self)) names.add(self);
        names.addAll(HOSTS);
        List<String> lines = new ArrayList<>();
        lines.add("# written by server.HostsFile: every host the app names goes to the local server");
        for (String n : names) lines.add("127.0.0.1 " + n);
        return lines;
    }

    /** Writes the hosts file (parent folders too) and returns its path. */
    public static Path write(Path file) throws IOException {
        Path parent = file.toAbsolutePath().getParent();
        if (parent != null) Files.createDirectories(parent);
        Files.write(file, lines(), StandardCharsets.UTF_8);
        return file;
    }

    /** Writes the hosts file unless it already has the same content (for a JVM that already reads it). */
    public static Path ensure(Path file) throws IOException {
        if (Files.exists(file) && Files.readAllLines(file, StandardCharsets.UTF_8).equals(lines())) return file;
        return write(file);
    }

    private static String machineName() {
        String env = System.getenv("HOSTNAME");
        if (env != null && !env.trim().isEmpty()) return env.trim();
        try {
            Path p = Paths.get("/etc/hostname");
            if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8).trim();
        } catch (IOException ignored) {
        }
        return null;
    }

    /** {@code java server.HostsFile FILE}: writes the file. */
    public static void main(String[] args) throws IOException {
        if (args.length != 1) throw new IllegalArgumentException("usage: HostsFile FILE");
        System.out.println(write(Paths.get(args[0])).toAbsolutePath());
    }
}
