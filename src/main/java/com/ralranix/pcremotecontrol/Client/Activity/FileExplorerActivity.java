/*
 * Asks the PC for folder listings and shows them in a ListView whose header row steps up one
 * folder. Every request is a command code followed by a path, both sent through RemoteIt. Every
 * BytesPacket reply is taken as a listing, split on the reader thread and applied on the UI
 * thread. onResume registers the activity and asks again for currentPath, so the list refreshes
 * each time the screen returns.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralranix.fun.BytesPacket;
import com.ralranix.fun.IntPacket;
import com.ralranix.fun.Packet;
import com.ralranix.fun.PacketListener;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;
import com.ralranix.pcremotecontrol.free.R;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists a folder of the PC: the list's header goes up, a folder (shown with a trailing "/") opens,
 * a file is opened on the PC. The PC answers a listing request with the folder's path on the first
 * line and one entry a line.
 */
public class FileExplorerActivity extends BaseDrawerActivity implements PacketListener,
        AdapterView.OnItemClickListener {

    /** Command codes; the path follows as text. */
    static final int LIST_FOLDER = 60;
    /**
     * Sent instead of LIST_FOLDER for entries without a trailing "/".
     */
    static final int OPEN_FILE = 61;
    static final Charset UTF8 = Charset.forName("UTF-8");

    RemoteIt remote;
    TextView pathView;
    /** Empty until the PC names its start folder. */
    String currentPath = "";
    /**
     * The backing list of fileAdapter; it is changed only on the UI thread.
     */
    final List<String> entries = new ArrayList<String>();
    ArrayAdapter<String> fileAdapter;
    ListView fileListView;
    View contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View innerContentView = inflater.inflate(R.layout.file_explorer, null, false);
        drawerLayout.addView(innerContentView, 0);

        remote = (RemoteIt) getApplication();
        contentLayout = findViewById(R.id.content_layout);
        pathView = (TextView) findViewById(R.id.path);
        fileListView = (ListView) findViewById(R.id.files);
        TextView parentEntry = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, fileListView, false);
        parentEntry.setText(R.string.parent_folder);
        // Added before setAdapter, as older Android versions require; the header has no data, so
        // getItemAtPosition returns null for it, which onItemClick uses to spot it.
        fileListView.addHeaderView(parentEntry);
        fileAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries);
        fileListView.setAdapter(fileAdapter);
        fileListView.setOnItemClickListener(this);

        titleView.setText("File explorer");
        // The content shows once the title has slid in.
        titleView.animate().setListener(new VisibleAfterAnimationListener(this));
        animateHeaderIn();
    }

    private void request(int command, String path) {
        remote.send(new IntPacket(command));
        // The command goes before its path, in the order the PC reads them.
        remote.send(new BytesPacket(path.getBytes(UTF8)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String entry = (String) parent.getItemAtPosition(position);
        // Going up: from /home/user the parent is /home, while at / or with an empty path
        // getParent returns null and nothing is sent.
        if (entry == null) {
            String parentPath = new File(currentPath).getParent();
            if (parentPath != null) {
                request(LIST_FOLDER, parentPath);
            }
        } else {
            // File drops a trailing slash: in /home/user the entry docs/ asks to list
            // /home/user/docs, and notes.txt asks to open /home/user/notes.txt.
            request(entry.endsWith("/") ? LIST_FOLDER : OPEN_FILE, new File(currentPath, entry).getPath());
        }
    }

    @Override
    public void onPacket(Packet packet) {
        if (packet instanceof BytesPacket) {
            // split drops trailing empty strings, so a final newline adds no blank entry; an empty
            // body gives one empty line, which means an empty path and no entries.
            final String[] lines = new String(((BytesPacket) packet).data, UTF8).split("\n");
            // The list and its adapter belong to the UI thread, so the reply is applied there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    currentPath = lines[0];
                    entries.clear();
                    entries.addAll(Arrays.asList(lines).subList(1, lines.length));
                    // Called directly, because this code already runs on the UI thread.
                    new RefreshListRunnable(FileExplorerActivity.this).run();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered before the request is sent, so the listener is in place when the reply comes;
        // the first time, currentPath is empty, which asks the PC for its start folder.
        remote.register(this);
        request(LIST_FOLDER, currentPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        remote.unregister(this);
    }
}
