body { background: #ffffff; color: #000000; }
#horizontalNavigation, #verticalNavigation, #search { display: none; }
