package preview

/** A host's hook into an album preview that the select controller opens. */
interface PreviewCallback
