#!/usr/bin/env bash
# Stages the sources the build compiles: src/main/java and stubs/, less each path that
# build-excludes.txt lists (one a line, "# reason" after it): a file or folder under
# src/main/java, or one under stubs/ written as stubs/<path>. The compilers read
# target/staged/java and target/staged/stubs; the sources themselves are never changed.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
staged=$root/target/staged
rm -rf "$staged"
mkdir -p "$staged"
cp -al "$root/src/main/java" "$staged/java" 2>/dev/null || cp -a "$root/src/main/java" "$staged/java"
if [ -d "$root/stubs" ]; then
  cp -al "$root/stubs" "$staged/stubs" 2>/dev/null || cp -a "$root/stubs" "$staged/stubs"
fi
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e "s|^stubs/|$staged/stubs/|" -e "\|^$staged/stubs/|!s|^|$staged/java/|" \
  "$root/build-excludes.txt" | tr '\n' '\0' | xargs -0 -r rm -rf
# The backend stand-in (stubs/backend) is the host's, not the app's: the tests and the start
# compile it from target/staged/backend.
rm -rf "$staged/backend"
if [ -d "$staged/stubs/backend" ]; then
  mkdir -p "$staged/backend"
  mv "$staged/stubs/backend" "$staged/backend/backend"
fi
