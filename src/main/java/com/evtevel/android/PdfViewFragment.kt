/*
 * Shows a PDF bundled in the app's assets. Each time the view is created, the fragment copies the
 * asset into the internal files directory, overwriting any earlier copy, and then loads that file
 * into the binding's pdfView. The copy has to come first because the viewer reads the file, not
 * the asset.
 */
package com.evtevel.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.evtevel.android.databinding.FragmentPdfViewBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfViewFragment : Fragment() {
    private lateinit var binding: FragmentPdfViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This uses the fragment's own layoutInflater rather than the inflater parameter, and
        // attaches no parent.
        binding = FragmentPdfViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copy PDF from assets to internal storage
        copyPdfFromAssets()

        // Load the PDF from internal storage
        val pdfFile = File(requireContext().filesDir, "privacypolicy.pdf")

        // If the copy left no file behind, nothing is loaded and the view stays empty.
        if (pdfFile.exists()) {
            binding.pdfView.fromFile(pdfFile).load()
        }
    }

    /**
     * If the asset cannot be opened, the exception at the open call is thrown before the try.
     * Errors during the copy are only printed, so a partly written file can remain.
     */
    private fun copyPdfFromAssets() {
        val inputStream = requireContext().assets.open("privacypolicy.pdf")
        val outFile = File(requireContext().filesDir, "privacypolicy.pdf")
        val outputStream = FileOutputStream(outFile)

        try {
            val buffer = ByteArray(1024)
            var length = inputStream.read(buffer)
            // Copies 1024-byte chunks until read returns -1 at end of stream; a read of 0 would
            // also end the loop.
            while (length > 0) {
                outputStream.write(buffer, 0, length)
                length = inputStream.read(buffer)
            }
            outputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream.close()
            outputStream.close()
        }
    }
}
