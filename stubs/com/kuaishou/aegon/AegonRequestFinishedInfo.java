// Stands in for the request-finished record of the maker's native network stack (com.kuaishou.aegon),
// which no registry serves; the stack never loads here, so no such record is ever made.
package com.kuaishou.aegon;

public class AegonRequestFinishedInfo {
}
