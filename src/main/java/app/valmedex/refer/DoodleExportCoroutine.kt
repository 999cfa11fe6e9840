/*
 * Exports the doodle view's image to the path held by an ExportReferenceImage, then reports
 * through its callback whether a file exists at that path. The reference type selects the export
 * mode: "mask" exports with the mask, "subject" exports the subject, and any other type exports
 * nothing.
 */
package app.valmedex.refer

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent
import com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView
import java.io.File

class DoodleExportCoroutine(
    val referenceImage: ExportReferenceImage,
    val component: DoodleImageComponent
) {
    fun export() {
        // Returns early unless PatchProxy yields PatchProxyResult::class.java, in which case the
        // export below runs.
        if (PatchProxy.applyOneRefs(
                Unit,
                this,
                DoodleExportCoroutine::class.java,
                "1"
            ) != PatchProxyResult::class.java
        ) {
            return
        }
        val tempFile = File(referenceImage.path)
        if (referenceImage.type == "mask") {
            component.doodleView.exportToFile(
                tempFile,
                ValmeDexCustomDoodleImageView.ExportType.WithMask
            )
        } else if (referenceImage.type == "subject") {
            component.doodleView.exportToFile(
                tempFile,
                ValmeDexCustomDoodleImageView.ExportType.Subject
            )
        }
        // For an unrecognised type this reports true only if a file was already at the path.
        referenceImage.callback.invoke(tempFile.exists())
    }
}
