/*
 * Serves a temporary folder through a StandInPc and walks FileExplorerActivity through it. After
 * each tap it checks the shown path and entries, and finally that tapping a file makes the PC
 * record an open.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pcserver.StandInPc.waitUntil;

import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import pcserver.StandInPc;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static void showsFolder(FileExplorerActivity explorer, File path, String... entries) throws Exception {
        // entries must match exactly and in order. Folders end in "/" and come before files, as
        // the expected lists show.
        waitUntil(() -> path.getPath().equals(explorer.pathView.getText().toString())
                && Arrays.asList(entries).equals(explorer.entries));
    }

    @Test
    public void listsOpensAndLeavesFoldersAndOpensFilesOnThePc() throws Exception {
        File root = folder.getRoot();
        new File(root, "sub").mkdir();
        new File(root, "sub/inner.txt").createNewFile();
        new File(root, "empty").mkdir();
        new File(root, "a.txt").createNewFile();
        StandInPc pc = new StandInPc(root);
        pc.connectApp();
        FileExplorerActivity explorer = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
        // The three entries are expected at positions 1 to 3, so position 0 is a separate row that
        // the taps below use to go back up.
        showsFolder(explorer, root, "empty/", "sub/", "a.txt");
        // Idles one second of the main looper before expecting contentLayout to be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, explorer.contentLayout.getVisibility());

        explorer.fileListView.performItemClick(null, 2, 2);
        showsFolder(explorer, new File(root, "sub"), "inner.txt");
        explorer.fileListView.performItemClick(null, 0, 0);
        showsFolder(explorer, root, "empty/", "sub/", "a.txt");
        explorer.fileListView.performItemClick(null, 1, 1);
        showsFolder(explorer, new File(root, "empty"));
        // The empty folder still lists one row, the one at position 0.
        assertEquals(1, explorer.fileListView.getCount());
        explorer.fileListView.performItemClick(null, 0, 0);
        showsFolder(explorer, root, "empty/", "sub/", "a.txt");
        // Position 3 is a.txt, a file, so the PC is expected to open it rather than list it.
        explorer.fileListView.performItemClick(null, 3, 3);
        assertEquals("open " + new File(root, "a.txt"), pc.await("open"));
    }
}
