#!/bin/bash
# Unpacks the AARs that Maven copied into $1/aars: each one's classes.jar and libs/*.jar
# into $1/classes (the module's own jar), its res/ and manifest into $1/aar/<name>/.
# aapt v1 can't read two forms that AARs use, so their values XML is rewritten for it.
set -e
out="$1"
cd "$out"
rm -rf aar classes && mkdir -p aar classes
for f in aars/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar)
  d="aar/$name"
  mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$j" ] && unzip -qo "$j" -d classes
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
    # aapt v1 wants an id made before it is named: layouts name some with @id/ only.
    find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
done
