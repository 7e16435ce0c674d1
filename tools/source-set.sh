#!/bin/bash
# Links the first commit's sources (src/main/java) into <target>/app-src, the build's source
# directory, less the files that tools/excluded-sources.txt lists (one path under src/main/java
# per line; "#" starts the reason). Usage: source-set.sh <project dir> <project.build.directory>
# For work in progress: ALL_SOURCES=1 ignores the list; SKIP_LIST=<file> leaves out the paths
# that file lists as well.
set -euo pipefail
BASE=$1; OUT=$2/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
excluded=""
[ -z "${ALL_SOURCES:-}" ] && excluded=$(sed 's/#.*//; s/[[:space:]]*$//' "$BASE/tools/excluded-sources.txt")
[ -n "${SKIP_LIST:-}" ] && excluded="$excluded"$'\n'$(sed 's/#.*//; s/[[:space:]]*$//' "$SKIP_LIST")
excluded=$(printf '%s\n' "$excluded" | grep -v '^$' || true)
cd "$BASE/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
  | { grep -vxF -f <(printf '%s\n' "$excluded") || true; } | while read -r f; do
    mkdir -p "$OUT/$(dirname "$f")"
    ln -s "$BASE/src/main/java/$f" "$OUT/$f"
  done
