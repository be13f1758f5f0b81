#!/bin/bash
# Installs what a clean machine lacks: Debian's aapt and the framework resources it links against,
# and the DejaVu fonts that assets/fonts copies from.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
