package albumapi

/** An entry the album is opened with; the album view model only holds the list it was given. */
interface AlbumEntry
