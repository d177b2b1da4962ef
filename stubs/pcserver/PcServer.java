// Stand-in for the PC program that the app remote-controls (the real one can't be had here). It
// listens on 127.0.0.1 at the port given as its first argument, decodes each packet with the app's
// own packet code and prints one line saying what the PC would do. It answers frame requests with a
// JPEG of a pretend screen that shows the pointer, and folder requests with the real entries of
// this machine's folders, starting at the folder given as second argument (else the home folder).
package pcserver;

import com.ralranix.fun.BytesPacket;
import com.ralranix.fun.ButtonPacket;
import com.ralranix.fun.IntPacket;
import com.ralranix.fun.KeyPacket;
import com.ralranix.fun.MovePacket;
import com.ralranix.fun.Packet;
import com.ralranix.fun.ShortShortBytePacket;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public class PcServer {
    /** The command codes that ask for a folder listing and a file opening; a text packet follows. */
    static final int LIST_FOLDER = 60;
    static final int OPEN_FILE = 61;
    static final int SCREEN_WIDTH = 1280;
    static final int SCREEN_HEIGHT = 800;
    static final Map<Integer, String> COMMANDS = new HashMap<Integer, String>();

    static {
        String[] names = {"19", "previous slide", "20", "next slide", "23", "stop presentation",
                "25", "start presentation", "26", "full screen", "27", "play/pause", "28", "stop",
                "29", "mute", "30", "next track", "31", "previous track", "33", "zoom", "34", "shuffle",
                "35", "repeat", "40", "copy", "41", "paste", "42", "undo", "43", "switch window",
                "50", "browser back", "51", "browser forward", "52", "browser refresh",
                "53", "browser home page", "60", "list folder", "61", "open file"};
        for (int i = 0; i < names.length; i += 2) {
            COMMANDS.put(Integer.valueOf(names[i]), names[i + 1]);
        }
    }

    final ServerSocket serverSocket;
    final File startFolder;
    int pointerX = SCREEN_WIDTH / 2;
    int pointerY = SCREEN_HEIGHT / 2;
    int pendingCommand;

    public PcServer(int port, File startFolder) throws IOException {
        serverSocket = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
        this.startFolder = startFolder;
    }

    public static void main(String[] args) throws IOException {
        File start = new File(args.length > 1 ? args[1] : System.getProperty("user.home"));
        PcServer server = new PcServer(Integer.parseInt(args[0]), start);
        server.say("listening on 127.0.0.1:" + server.serverSocket.getLocalPort());
        server.serve();
    }

    /** Prints what the PC does; one line each. */
    protected void say(String line) {
        System.out.println(line);
    }

    /** Serves one app connection after another until the server socket is closed. */
    public void serve() throws IOException {
        while (true) {
            Socket socket = serverSocket.accept();
            say("connected " + socket.getInetAddress().getHostAddress());
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                while (true) {
                    Packet reply = handle(Packet.read(in));
                    if (reply != null) {
                        reply.write(out);
                    }
                }
            } catch (EOFException e) {
                say("disconnected");
            } catch (IOException e) {
                say("disconnected: " + e.getMessage());
            } finally {
                socket.close();
            }
        }
    }

    Packet handle(Packet packet) throws IOException {
        if (packet instanceof IntPacket) {
            int code = ((IntPacket) packet).value;
            String name = COMMANDS.get(code);
            say("command " + code + (name != null ? " " + name : ""));
            pendingCommand = code;
        } else if (packet instanceof KeyPacket) {
            int key = ((KeyPacket) packet).key;
            say("key " + key + (key == 47 ? " pen" : key == 48 ? " laser" : ""));
        } else if (packet instanceof MovePacket) {
            MovePacket move = (MovePacket) packet;
            pointerX = Math.max(0, Math.min(SCREEN_WIDTH - 1, pointerX + move.dx));
            pointerY = Math.max(0, Math.min(SCREEN_HEIGHT - 1, pointerY + move.dy));
            say("move " + move.dx + "," + move.dy + " to " + pointerX + "," + pointerY);
        } else if (packet instanceof ButtonPacket) {
            ButtonPacket button = (ButtonPacket) packet;
            say("button " + button.button + (button.down ? " down" : " up"));
        } else if (packet instanceof ShortShortBytePacket) {
            ShortShortBytePacket request = (ShortShortBytePacket) packet;
            say("frame " + request.first + "x" + request.second + " quality " + request.third);
            return new BytesPacket(frame(request.first, request.second, request.third));
        } else {
            String text = new String(((BytesPacket) packet).data, StandardCharsets.UTF_8);
            int command = pendingCommand;
            pendingCommand = 0;
            if (command == LIST_FOLDER) {
                return new BytesPacket(listing(text).getBytes(StandardCharsets.UTF_8));
            } else if (command == OPEN_FILE) {
                say("open " + text);
            } else {
                say("text \"" + text + "\"");
            }
        }
        return null;
    }

    /** The screen scaled to width x height, the pointer a red square, as a JPEG. */
    byte[] frame(int width, int height, int quality) throws IOException {
        BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2E7D32));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.RED);
        g.fillRect(pointerX * width / SCREEN_WIDTH - 4, pointerY * height / SCREEN_HEIGHT - 4, 9, 9);
        g.dispose();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(Math.max(1, Math.min(100, quality)) / 100f);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        MemoryCacheImageOutputStream stream = new MemoryCacheImageOutputStream(bytes);
        writer.setOutput(stream);
        writer.write(null, new IIOImage(image, null, null), param);
        stream.close();
        writer.dispose();
        return bytes.toByteArray();
    }

    /**
     * The folder's path on the first line, then its entries, folders first with a trailing "/".
     * An empty path means the start folder.
     */
    String listing(String path) {
        File folder = path.isEmpty() ? startFolder : new File(path);
        say("list " + folder.getAbsolutePath());
        StringBuilder text = new StringBuilder(folder.getAbsolutePath());
        File[] files = folder.listFiles();
        if (files == null) {
            return text.toString();
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                text.append('\n').append(file.getName()).append('/');
            }
        }
        for (File file : files) {
            if (!file.isDirectory()) {
                text.append('\n').append(file.getName());
            }
        }
        return text.toString();
    }
}
