/*
 * Builds PDFActivity on a freshly reset StandInServer, clicks its download button and waits for
 * the file to appear in the public Download folder. It then checks the file's contents and that
 * the progress bar ends full, sized to the file.
 */
package com.seldevex.shiyuan.ui.all_detail;

import android.os.Environment;
import android.widget.ProgressBar;

import com.seldevex.shiyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The PDF screen: its download button saves the document in the Download folder.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {

    @Test
    public void downloadSavesThePdf() throws Exception {
        StandInServer.shared().reset();
        PDFActivity activity = Robolectric.buildActivity(PDFActivity.class).setup().get();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "测试PDF.pdf");
        // Deleting a file left by an earlier run makes waitFor(saved::exists) pass only on this
        // download.
        saved.delete();

        activity.findViewById(R.id.btn_download_PDF_ac).performClick();
        waitFor(saved::exists);
        // ISO-8859-1 maps each byte to one char, so binary content can be searched as text without
        // decoding errors.
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("pdf/8407"));
        ProgressBar progress = (ProgressBar) activity.findViewById(R.id.pb_PDF_ac);
        // The bar's maximum equals the saved file's length in bytes, and its progress has reached
        // that maximum once the file exists.
        assertEquals(saved.length(), progress.getMax());
        assertEquals(progress.getMax(), progress.getProgress());
    }
}
