package com.kwai.performance.fluency.dynamic.disk.preload.manager

import hk.a_2

/**
 * The PeopleWhitePathMap type.
 */
class PeopleWhitePathMapTypeToken
    : a_2<Map<String?, List<String?>?>?>()
