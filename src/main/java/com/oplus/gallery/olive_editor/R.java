package com.oplus.gallery.olive_editor;

import app.resources.ResourceIds;

public class R extends ResourceIds {
}
