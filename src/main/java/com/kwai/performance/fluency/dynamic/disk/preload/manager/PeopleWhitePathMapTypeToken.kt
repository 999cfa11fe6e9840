package com.kwai.performance.fluency.dynamic.disk.preload.manager

import com.google.gson.reflect.TypeToken

/**
 * The PeopleWhitePathMap type.
 */
class PeopleWhitePathMapTypeToken
    : TypeToken<Map<String?, List<String?>?>?>()
