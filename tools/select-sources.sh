#!/usr/bin/env bash
# Copies src/main/java into the build's source folder, less the files that build-exclude.txt
# names (one find -path pattern a line, relative to the project's root; '#' starts the reason).
# Usage: select-sources.sh BASEDIR OUT
set -euo pipefail
BASEDIR=$1 OUT=$2
cd "$BASEDIR"
args=()
while IFS= read -r line; do
  pat=${line%%#*}
  pat=$(echo "$pat" | xargs)
  [ -n "$pat" ] && args+=(-not -path "$pat")
done < build-exclude.txt
rm -rf "$OUT" && mkdir -p "$OUT"
find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) ${args[@]+"${args[@]}"} -printf '%P\n' |
  (cd src/main/java && xargs -r cp -p --parents -t "$OUT")
echo "[select-sources] $(find "$OUT" -type f | wc -l) of $(find src/main/java -type f | wc -l) source files in the build"
