#!/usr/bin/env bash
# Stages the sources the build compiles: src/main/java less each path that
# build-excludes.txt lists (a file or folder under src/main/java, one a line, "# reason"
# after it). The compilers read target/staged/java; src/main/java is never changed.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
dst=$root/target/staged/java
rm -rf "$dst"
mkdir -p "$(dirname "$dst")"
cp -al "$root/src/main/java" "$dst" 2>/dev/null || cp -a "$root/src/main/java" "$dst"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e "s|^|$dst/|" "$root/build-excludes.txt" \
  | tr '\n' '\0' | xargs -0 -r rm -rf
