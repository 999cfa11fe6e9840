package model;

/**
 * Parameters a page-engine unit is created with (KComponentUnit's TParams); each unit's own
 * argument class extends it.
 */
public class UnitParams {
}
