package com.vivo.external_livephoto;

import app.eventbus.index.ResourceIds;

public class R extends ResourceIds {
}
