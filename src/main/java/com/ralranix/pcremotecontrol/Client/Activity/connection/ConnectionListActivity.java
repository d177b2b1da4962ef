/*
 * Lists the saved PCs from the "pcs" preference, adds new ones from the host and port fields, and
 * connects to one when it is tapped. The adapter's backing list is saved, so an entry added
 * through the adapter is already in saved when saved is joined back into the preference.
 * Connecting goes to RemoteIt.connect, which runs in the background and reports the result by
 * toast.
 */
package com.ralranix.pcremotecontrol.Client.Activity.connection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ralranix.pcremotecontrol.Client.Activity.BaseDrawerActivity;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;
import com.ralranix.pcremotecontrol.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The saved PCs ("host:port", one a line in the "pcs" preference); a tap on one connects to it.
 */
public class ConnectionListActivity extends BaseDrawerActivity implements AdapterView.OnItemClickListener {

    private RemoteIt app;
    private EditText hostField;
    private EditText portField;
    private ArrayAdapter<String> pcs;
    private final List<String> saved = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View innerContentView = inflater.inflate(R.layout.connections, null, false);
        drawerLayout.addView(innerContentView, 0);

        app = (RemoteIt) getApplication();
        hostField = (EditText) findViewById(R.id.host);
        portField = (EditText) findViewById(R.id.port);
        String kept = app.getPrefs().getString("pcs", "");
        // An empty preference would split into one empty entry, so nothing is added in that case.
        if (!kept.isEmpty()) {
            saved.addAll(Arrays.asList(kept.split("\n")));
        }
        // ArrayAdapter keeps saved as its data, so pcs.add also appends to saved.
        pcs = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, saved);
        ListView list = (ListView) findViewById(R.id.pcs);
        list.setAdapter(pcs);
        list.setOnItemClickListener(this);

        titleView.setText("Connections");
        animateHeaderIn();
    }

    public void save(View v) {
        String host = hostField.getText().toString().trim();
        String port = portField.getText().toString().trim();
        // Text longer than five characters counts as 0 and fails the range check below. "70000",
        // for example, parses to 70000 and is refused as above 65535.
        int portNumber = port.isEmpty() || port.length() > 5 ? 0 : Integer.parseInt(port);
        // The host is checked first, so when both fields are wrong only the host field shows an
        // error.
        if (host.isEmpty()) {
            hostField.setError(getString(R.string.field_required));
        } else if (portNumber < 1 || portNumber > 65535) {
            portField.setError(getString(R.string.port_required));
        } else {
            pcs.add(host + ":" + port);
            app.getPrefs().edit().putString("pcs", TextUtils.join("\n", saved)).commit();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String pc = pcs.getItem(position);
        // Splitting on the last colon lets a host that contains colons keep them: "fe80::1:5555"
        // gives host "fe80::1" and port 5555.
        int colon = pc.lastIndexOf(':');
        app.connect(pc.substring(0, colon), Integer.parseInt(pc.substring(colon + 1)));
    }
}
