package app.edit

/** The open edit of a cache entry; while an entry has one, it hands out no snapshot. */
class Editor
