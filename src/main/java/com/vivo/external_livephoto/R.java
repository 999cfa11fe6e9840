package com.vivo.external_livephoto;

import app.resources.ResourceIds;

public class R extends ResourceIds {
}
