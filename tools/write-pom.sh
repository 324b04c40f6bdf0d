#!/usr/bin/env bash
# Regenerate the dependency list of android-libs/pom.xml from android-libs/deps.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 tools/flatten-deps.py android-libs/deps.txt > android-libs/target-flat.xml
python3 - <<'PY'
import re
path = "android-libs/pom.xml"
flat = open("android-libs/target-flat.xml").read()
pom = open(path).read()
pom = re.sub(r"(<!-- BEGIN GENERATED -->\n).*?(<!-- END GENERATED -->)", lambda m: m.group(1) + flat + m.group(2), pom, flags=re.S)
open(path, "w").write(pom)
PY
rm android-libs/target-flat.xml
